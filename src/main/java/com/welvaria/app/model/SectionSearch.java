/*
 * Row of a sectioned search list: either a header holding a whole search result, or an item
 * holding one of its SKU entries.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionSearch extends SectionEntity<QbSearchToy.SkuBkVosBean> {

    /**
     * Set only by the header constructor or setStore; item rows leave it null.
     */
    private QbSearchToy store;

    public SectionSearch(QbSearchToy.SkuBkVosBean bean) {
        super(bean);
    }

    /**
     * Header text is left empty; the store object carries the header's data.
     */
    public SectionSearch(boolean isHeader, QbSearchToy store) {
        super(isHeader, "");
        this.store = store;
    }

    public void setStore(QbSearchToy store) {
        this.store = store;
    }

    public QbSearchToy getStore() {
        return store;
    }
}
