package kd.bos.openapi.common.model;

import java.io.Serializable;

/**
 * 地址模型, held by the Serializable OpenApiData.
 */
public class ApiUriModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
