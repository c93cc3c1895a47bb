/*
 * Application-wide @Singleton Dagger graph built from AppModule and HttpModule; its two provision
 * methods are the only bindings that dependent components such as ActivityComponent can see.
 */
package com.welvaria.di.component;

import android.app.Application;

import com.welvaria.common.http.HttpHelper;
import com.welvaria.di.module.AppModule;
import com.welvaria.di.module.HttpModule;
import com.welvaria.di.scope.ContextLife;

import dagger.Component;

import javax.inject.Singleton;

@Singleton  //加上该注解，表明是个单例
@Component(modules = {AppModule.class,HttpModule.class})//声明为Component，注入的Module为AppModule和HttpModule类
//提供宿主生命周期为Application的对象
public interface AppComponent {

    @ContextLife
    Application getContext();  // 提供App的Context

    HttpHelper getHttpHelper();
}
