package cn.wz.smarthouse;

/**
 * Ids of the variables the data-binding layouts declare, as the committed binding classes use them
 * in setVariable (1 itemEventHandler, 2 model, 3 presenter, 4 viewHolder, 5 viewModel).
 */
public class BR {
    public static final int _all = 0;
    public static final int itemEventHandler = 1;
    public static final int model = 2;
    public static final int presenter = 3;
    public static final int viewHolder = 4;
    public static final int viewModel = 5;
}
