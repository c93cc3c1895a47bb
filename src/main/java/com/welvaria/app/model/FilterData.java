/*
 * Holds the option lists for each filter kind (brand, category, age, sort, size, delivery method,
 * ability, search type) in one serializable object, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class FilterData implements Serializable {
    private ArrayList<BrandFilter> productBrandVos;//品牌
    private ArrayList<CategoryFilter> productCategoryVos;//品类
    private ArrayList<AgeFilter> productApplyAgeVos;//年龄
    private ArrayList<SortFilter> sortVoList;//排序
    private ArrayList<SizeFilter> sizeVoList;//尺寸
    private ArrayList<DeliveryFilter> deliveryMethodVoList;//方式
    private ArrayList<AbilityFilter> exerciseAbilityVoList;//能力
    /**
     * The field name is already capitalized, so Lombok generates getSearchTypeFilter and
     * setSearchTypeFilter.
     */
    private ArrayList<SearchTypeFilter> SearchTypeFilter;

}
