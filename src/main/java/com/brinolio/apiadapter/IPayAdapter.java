/*
 * The single channel hook that Payment forwards every pay request to, together with the activity
 * and the role.
 */
package com.brinolio.apiadapter;

import android.app.Activity;

import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.OrderInfo;

/**
 * 支付结果通过 Platform 的 PayNotifier 返回
 */
public interface IPayAdapter {
	void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
