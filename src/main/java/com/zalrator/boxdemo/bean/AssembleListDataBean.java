/*
 * Serializable bean that declares no fields or methods.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class AssembleListDataBean implements Serializable {
}
