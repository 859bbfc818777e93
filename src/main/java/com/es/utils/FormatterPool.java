/*
 * Pool of FormatterWrapper objects, synchronised per pool instance. acquire takes the first pooled
 * wrapper or creates a new one. release puts a wrapper back unless that same object is already
 * pooled, so releasing a wrapper twice does not list it twice.
 */
package com.es.utils;

import java.util.ArrayList;
import java.util.List;

public class FormatterPool {

    private List<FormatterWrapper> pool = new ArrayList<>();

    public synchronized FormatterWrapper acquire() {

        if (pool.isEmpty()) {
            return new FormatterWrapper();
        } else {
            return pool.remove(0);
        }
    }

    public synchronized void release(FormatterWrapper formatter) {

        if (pool.contains(formatter)) {
            return;
        }

        pool.add(formatter);
    }

    public synchronized void clear(){
        pool.clear();
    }
}
