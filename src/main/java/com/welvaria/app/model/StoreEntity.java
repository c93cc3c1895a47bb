/*
 * Serializable store record with coordinates, contact text, audit and soft-delete fields; Lombok
 * @Data supplies accessors, and isExpress derives an express flag from storeType.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class StoreEntity implements Serializable {

            private int id;
            private String storeName;
            private String storeAddress;
            private String tel;
            private String storeDesc;
            private int status;
            private double lng;
            private double lat;
            private String createTime;
            private int createId;
            private String updateTime;
            private int updateId;
            private int isDelete;
            private String storeImg;
            /**
             * Typed Object, like merchantId, so callers must cast.
             */
            private Object exhibitsCount;
            private int storeType;
            private Object merchantId;

            // Store type 1 marks an express store
            public boolean isExpress() {
                // Only value 1 counts as express; storeType 0 or 2 returns false.
                return storeType == 1;
            }
            }
