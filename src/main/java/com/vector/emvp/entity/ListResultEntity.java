package com.vector.emvp.entity;

/**
 * 列表类返回结果
 */
public class ListResultEntity<T> extends ResultEntity<ListData<T>> {

}
