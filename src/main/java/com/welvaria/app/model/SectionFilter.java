/*
 * Row of a sectioned filter list, either a header with its title or a row wrapping one Filter,
 * plus a checked flag.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionFilter extends SectionEntity<Filter> {

    /**
     * Starts false from both constructors until setChecked is called.
     */
    private boolean isChecked;

    public SectionFilter(Filter filter) {
        super(filter);
    }

    public SectionFilter(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
