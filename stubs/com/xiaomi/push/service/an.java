/* Stand-in for a class of the Xiaomi push SDK (not served), under its shipped name: a named task with a callback. */
package com.xiaomi.push.service;

public final class an {
    private an() {
    }

    public abstract static class a_2 implements Runnable {
        protected final int id;
        protected final String name;

        public a_2(int id, String name) {
            this.id = id;
            this.name = name;
        }

        protected abstract void onCallback();

        @Override
        public void run() {
            onCallback();
        }
    }
}
