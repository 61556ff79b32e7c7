/*
 * Declares an empty Dagger module that adds no bindings to the graph.
 */
package com.sytelio.wifihackprank.di.module

import dagger.Module

@Module
class ActivityModule {
}
