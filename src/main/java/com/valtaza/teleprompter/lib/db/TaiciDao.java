/*
 * Declares the insert, delete, update and observable query operations on TaiciBean records.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import java.util.List;

@Keep
public interface TaiciDao {

    void insert(TaiciBean taiciBean);

    int delete(List<TaiciBean> list);

    void update(TaiciBean taiciBean);

    LiveData<List<TaiciBean>> getTaiciBeans();

}
