package cn.wz.smarthouse.Activity;

/**
 * Base of the screens after log-in: the same mApp and status bar spacer as the log-in screens.
 */
public class BaseActivity extends BaseActivity_login {
}
