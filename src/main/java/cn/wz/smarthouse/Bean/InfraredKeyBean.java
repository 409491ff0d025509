/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package cn.wz.smarthouse.Bean;

public class InfraredKeyBean {
}
