/*
 * Reuses byte arrays across callers, with every method synchronised on the pool instance. acquire
 * removes and returns the first pooled array at least as long as the request. The returned array
 * can therefore be longer than asked for, and callers must keep track of their own length. release
 * returns an array to the end of the pool unless that same array is already pooled.
 */
package com.es.utils;

import java.util.LinkedList;

public class BytesPool {

    private LinkedList<byte[]> pool = new LinkedList<>();
    private static int creation_count = 0;

    public synchronized byte[] acquire(int length) {

        // This is first fit, not smallest fit. With pooled lengths [64, 16, 128] and a request for
        // 20, index 0 (64) is taken.
        int bestIndex = -1;

        int count = pool.size();
        for (int i = 0; i < count; i++) {

            byte[] bytes = pool.get(i);
            if (bytes.length < length) {
                continue;
            }

            bestIndex = i;
            break;
        }

        byte[] bestBytes;
        if (bestIndex != - 1) {
            bestBytes = pool.remove(bestIndex);
        } else if (pool.isEmpty()) {
            bestBytes = new byte[length];

            // The counter is static, so it is shared by all pools. It only grows when DEV_BUILD is
            // set and the pool was empty.
            if (BaseConfig.DEV_BUILD) {
                ++creation_count;
                LogUtils.d("bytes creation: " + creation_count);
            }

        } else {
            // If the pool is not empty but every array is too short, a new array is made; the
            // short ones stay pooled.
            bestBytes = new byte[length];
        }

        return bestBytes;
    }

    public synchronized void release(byte[] bytes) {

        // contains uses equals, which for arrays means identity. A different array with the same
        // contents is still added.
        if (pool.contains(bytes)) {
            return;
        }

        pool.addLast(bytes);
    }

    public synchronized void clear(){
        pool.clear();
    }
}
