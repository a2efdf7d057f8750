/*
 * Hands out the four channel adapters; AdapterFactoryProvider builds one factory that every SDK
 * class shares.
 */
package com.brinolio.apiadapter;

/**
 * 渠道适配器工厂：每个渠道实现一次，SDK 通过它调用渠道
 */
public interface IAdapterFactory {
	IActivityAdapter adtActivity();

	IExtendAdapter adtExtend();

	IUserAdapter adtUser();

	IPayAdapter adtPay();
}
