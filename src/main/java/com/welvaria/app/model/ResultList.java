package com.welvaria.app.model;

import java.util.ArrayList;

/**
 * Envelope whose data is a list.
 */
public class ResultList<T> extends Result<ArrayList<T>> {
}
