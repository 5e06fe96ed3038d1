/*
 * Serializable base class whose toString lists field names and values through reflection, one
 * "name=value" line per field, so subclasses get a text dump without writing their own.
 */
package com.quatevex.erpcashier.Model.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaBean implements Serializable {

    private static final long serialVersionUID = -6111323241670458039L;

    @Override
    public String toString() {
        // Starts with every field the runtime class declares, whatever its access, then walks up
        // the superclasses.
        List<Field> fields = new ArrayList<Field>();
        Class  < ?  >  current = this.getClass();
        fields.addAll(Arrays. asList (current.getDeclaredFields()));

        // Superclass fields are only listed when public or protected
        while  (current !=  Object.class ){
            // The step upward comes before reading, so the last pass reads Object itself and then
            // the loop stops. For a direct subclass of JavaBean the passes cover JavaBean and then
            // Object.
            current = current.getSuperclass();
            Field[] fields2 = current.getDeclaredFields();
            for (Field filed : fields2) {
                int modifiers = filed.getModifiers();
                if  (Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers))  {
                    fields.add(filed);
                }
            }
        }

        // Fields come out in the order reflection returns them, which is not guaranteed to match
        // the order in the source.
        Field[] fields3 = fields.toArray( new  Field[fields.size()]);
        StringBuilder builder = new  StringBuilder();
        for  (Field f : fields3) {
            String name = f.getName();
            try {
                // A field this call may not read throws IllegalAccessException, and the empty
                // catch drops only that field, so output can be shorter without any error. Null
                // values print as "null". For example, public fields name = "a" and n = 2 give
                // "name=a\nn=2\n".
                Object object = f.get( this );
                builder
                        .append(name)
                        .append( "=" )
                        .append(object)
                        .append( "\n" );
            } catch  ( IllegalAccessException  e) {
            }
        }

        return  builder.toString();
    }
}
