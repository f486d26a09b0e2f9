// Stand-in for the ad exchange SDK's offer service: it holds no offers.
package com.umeng.xp.controller;

public class ExchangeDataService {
}
