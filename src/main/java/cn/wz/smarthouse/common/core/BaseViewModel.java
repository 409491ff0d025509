package cn.wz.smarthouse.common.core;

/**
 * Base of the view models; the screens create them by reflection.
 */
public class BaseViewModel
{
}
