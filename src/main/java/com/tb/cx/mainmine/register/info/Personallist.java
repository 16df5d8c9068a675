package com.tb.cx.mainmine.register.info;

/**
 * One entry of the personal data answer that MyDateList wraps. No screen reads its fields: the
 * data screen (MyDataActivity) shows what the login stored.
 */
public class Personallist {
}
