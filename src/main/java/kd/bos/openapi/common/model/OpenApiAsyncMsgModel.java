/*
 * Mutable pair of request id and API service type with Lombok accessors; the constructor takes the
 * service type first, then the id.
 */
package kd.bos.openapi.common.model;

import lombok.Getter;
import lombok.Setter;

public class OpenApiAsyncMsgModel{
    @Getter
    @Setter
    long reqId;
    @Getter
    @Setter
    int  apiServiceType;

    public OpenApiAsyncMsgModel(){}

    public OpenApiAsyncMsgModel(int apiServiceType,long reqId){
        this.reqId = reqId;
        this.apiServiceType = apiServiceType;
    }

}
