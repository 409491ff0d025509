/*
 * Empty serializable type with no fields or methods; it carries no data.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MDevices implements Serializable {
}
