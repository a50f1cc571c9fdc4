/*
 * Empty serializable type that declares no fields or methods of its own.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class GoodsOrderData implements Serializable {
}
