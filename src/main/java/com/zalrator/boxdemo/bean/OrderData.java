package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class OrderData implements Serializable {
}
