/*
 * Builds the channel factory lazily on first request and returns that same object afterwards, so
 * all SDK classes share one factory. Tests overwrite the static field to inject their own factory.
 */
package com.brinolio.utility;

import com.brinolio.apiadapter.IAdapterFactory;
import com.brinolio.apiadapter.huawei.AdapterFactory;

/**
 * 本包渠道（华为）的适配器工厂，只创建一次
 */
public class AdapterFactoryProvider {
	private static IAdapterFactory adapterFactory = null;

	public static IAdapterFactory getAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = new AdapterFactory();
		}
		return adapterFactory;
	}
}
