package cn.wz.smarthouse.Net.Util;

/**
 * A reply of the REST server that says the call failed ({code,msg,data} with code other than 0),
 * raised by NetConverterFactory for the typed endpoints. getMessage is the server's msg.
 */
public class ApiException extends RuntimeException {
    private int code;
    private String dec;

    public ApiException(int code, String msg, String dec) {
        super(msg);
        this.code = code;
        this.dec = dec;
    }

    public int getCode() {
        return code;
    }

    /**
     * The reply's data, when the server sent any with the error; otherwise empty.
     */
    public String getDec() {
        return dec;
    }
}
