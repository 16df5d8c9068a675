package com.tb.cx.mainshopping.info;

/**
 * Answer of the cart's price check (type 19). Only its success counts: a failed check comes back
 * as an error whose message lists the changed prices, so the answer itself carries nothing read.
 */
public class YanJiaJieGuo {
}
