package com.tb.cx.tool.city.bean;

/**
 * An entry of CityData's city lists; nothing reads its fields.
 */
public class CityArrAY {
}
