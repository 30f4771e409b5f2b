/*
 * Holds one TVClientManager created when the class is initialised and returns that same instance
 * from every getInstance call; the private constructor prevents other instances of the holder.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.service.visualars.textview.TVClientManager;

public class TVClientManagerHolder {

    @SuppressLint("StaticFieldLeak")
    private static final TVClientManager manager = new TVClientManager();//TVClientManager인스턴스 단 하나만 반환되는 단일체

    private TVClientManagerHolder() {
    }

    public static TVClientManager getInstance() {
        return manager;
    }

}
