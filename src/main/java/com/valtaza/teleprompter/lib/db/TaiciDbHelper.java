/*
 * Static entry point that forwards each call to the DAO of one lazily created, process-wide
 * TaiciDbManager.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import taicidb.TaiciDbManager;

import java.util.List;

@Keep
public class TaiciDbHelper {

    /**
     * Creating the manager under the class lock guarantees that concurrent first calls share a
     * single instance. The DAO is fetched from its db on every call.
     */
    private static TaiciDao dao() {
        TaiciDbManager manager;
        synchronized (TaiciDbManager.class) {
            if (TaiciDbManager.instance == null) {
                TaiciDbManager.instance = new TaiciDbManager();
            }
            manager = TaiciDbManager.instance;
        }
        return manager.db.taiciDao();
    }

    public static void insert(TaiciBean taiciBean) {
        dao().insert(taiciBean);
    }

    public static int delete(List<TaiciBean> taiciBeans) {
        return dao().delete(taiciBeans);
    }

    public static void update(TaiciBean taiciBean) {
        dao().update(taiciBean);
    }

    public static LiveData<List<TaiciBean>> getTaiciBeans() {
        return dao().getTaiciBeans();
    }
}
