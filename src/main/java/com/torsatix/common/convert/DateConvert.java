/*
 * Spring converter that turns request strings into Date values by delegating to
 * DateConverter.convertDate.
 */
package com.torsatix.common.convert;

import java.util.Date;

import org.springframework.core.convert.converter.Converter;

public class DateConvert implements Converter<String, Date> {
    @Override
    public Date convert(String s) {
        return DateConverter.convertDate(s);
    }
}
