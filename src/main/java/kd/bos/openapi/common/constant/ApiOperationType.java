package kd.bos.openapi.common.constant;

/**
 * The operation an API runs; getOp gives the operation's code.
 */
public enum ApiOperationType {
    QUERY(ApiConstant.QUERY), SAVE("save"), BATCHSAVE(ApiConstant.BATCHSAVE), DELETE("delete");

    private final String op;

    ApiOperationType(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
