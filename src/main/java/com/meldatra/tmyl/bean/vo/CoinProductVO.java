package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class CoinProductVO implements Serializable {
}
