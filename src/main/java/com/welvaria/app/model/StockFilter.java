package com.welvaria.app.model;

import lombok.Data;

/**
 * "仅看有货" filter entry, built locally rather than sent by the server.
 */
@Data
public class StockFilter implements Filter {

    private String id;
    private String name;
}
