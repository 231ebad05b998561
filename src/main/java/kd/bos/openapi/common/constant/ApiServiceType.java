/*
 * Lists the kinds of API service and ties each one to the ApiConstant entity key that holds its
 * definitions. A type's numeric code is its ordinal, and get turns such a code back into the type,
 * so the declaration order fixes every code. Every type except OPERATION derives its operation
 * text from its own name.
 */
package kd.bos.openapi.common.constant;

import java.util.Arrays;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.openapi.common.exception.OpenApiException;

public enum ApiServiceType {
    OPERATION {
        @Override
        public String getOperation() {
            // OPERATION overrides the inherited text form and fails with a bad-request error
            // instead.
            throw new OpenApiException(ApiErrorCode.HTTP_BAD_REQUEST, ResManager.loadKDString("无法获取操作服务的操作。", "ApiServiceType_0", "bos-open-common"));
        }

        @Override
        public String getEntityName() {
            return ApiConstant.OPENAPI_APILIST;
        }
    },
    AI {
        @Override
        public String getEntityName() {
            return ApiConstant.OPENAPI_APILIST;
        }
    },
    CUSTOM {
        @Override
        public String getEntityName() {
            return ApiConstant.OPENAPI_CUSTOMAPI;
        }
    },
    SCRIPT {
        @Override
        public String getEntityName() {
            return ApiConstant.OPENAPI_SCRIPTAPI;
        }
    },
    CUSTSERVLET {
        @Override
        public String getEntityName() {
            return ApiConstant.OPENAPI_CUSTOMAPI;
        }
    };

    public static ApiServiceType get(int ordinal) {
        // Valid codes run from 0 to 4 in declaration order, OPERATION 0 through CUSTSERVLET 4. Any
        // other value throws OpenApiException with HTTP_BAD_REQUEST and passes the code as the
        // message argument.
        return Arrays.stream(values()).filter(it -> it.ordinal() == ordinal).findFirst()
        .orElseThrow(() -> new OpenApiException(ApiErrorCode.HTTP_BAD_REQUEST, ResManager
        .loadKDString( "值为 %s 的API服务类型不存在", "ApiServiceType_1", "bos-open-common" ), ordinal));
    }

    /**
     * Inserting or reordering constants shifts these values, so a code stored elsewhere would then
     * name a different type.
     */
    public int getCode() {
        return ordinal();
    }

    public String getOperation() {
        // Wraps the constant name in dollar signs, so CUSTOM gives $CUSTOM$.
        return ApiConstant.S_$ + name() + ApiConstant.S_$;
    }

    // 该枚举对应的实体标识
    public abstract String getEntityName();
}
