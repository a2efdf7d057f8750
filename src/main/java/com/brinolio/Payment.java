/*
 * Gives the game one shared way to pay. The instance gets the pay adapter from the channel adapter
 * factory once, when it is first built, and every pay call then goes straight to that adapter.
 */
package com.brinolio;

import android.app.Activity;

import com.brinolio.apiadapter.IPayAdapter;
import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.OrderInfo;
import com.brinolio.utility.AdapterFactoryProvider;

public class Payment {
	private static Payment instance = null;

	private IPayAdapter payAdapter = null;

	private Payment() {
		payAdapter = AdapterFactoryProvider.getAdapterFactory().adtPay();
	}

	public static Payment getInstance() {
		if (instance == null) {
			instance = new Payment();
		}
		return instance;
	}

	/**
	 * 支付，结果通过 PayNotifier 返回
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		payAdapter.pay(activity, orderInfo, roleInfo);
	}
}
