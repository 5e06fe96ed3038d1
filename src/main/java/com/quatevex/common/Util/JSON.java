/*
 * Thin wrapper over fastjson. Arrays and strings pass straight through, while parseObject also
 * runs CommonUtils.instantiateFieldsOfObject on the parsed object, skipping the names in an
 * exclusion set.
 */
package com.quatevex.common.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JSON {

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseArray(text, clazz);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        JSON json = new JSON();
        return json.realParseObject(text, clazz, null);
    }

    /**
     * The exclusion set always holds ResponseModel and ViewModel, plus any names in exclexclusive.
     * A null exclexclusive adds nothing, and the object is returned even if field instantiation
     * throws.
     */
    public <T> T realParseObject(String text, Class<T> clazz, Set<String> exclexclusive) {
        T object = com.alibaba.fastjson.JSON.parseObject(text, clazz);
        Set<String> exclusive = new HashSet<String>();
        exclusive.add("ResponseModel");
        exclusive.add("ViewModel");
        if (exclexclusive != null) {
            for (String str : exclexclusive) {
                exclusive.add(str);
            }
        }
        // Fields that cannot be instantiated are left as parsed
        try {
            CommonUtils.instantiateFieldsOfObject(object, exclusive);
        } catch (IllegalAccessException e) {

        } catch (InstantiationException e) {

        } catch (IllegalArgumentException e) {

        }
        return object;
    }

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }

    /**
     * With prettyFormat true the output is indented.
     */
    public static String toJSONString(Object object, boolean prettyFormat) {
        return com.alibaba.fastjson.JSON.toJSONString(object, prettyFormat);

    }
}
