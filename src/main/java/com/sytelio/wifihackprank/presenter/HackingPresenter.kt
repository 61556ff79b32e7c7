/*
 * Presenter for the hacking screen; it holds an injected NetworkModel and a view that setView must
 * assign before use.
 */
package com.sytelio.wifihackprank.presenter

import com.sytelio.wifihackprank.model.NetworkModel
import com.sytelio.wifihackprank.view.HackingView

import javax.inject.Inject

class HackingPresenter @Inject constructor() {
    @Inject lateinit var networkModel: NetworkModel
    lateinit var hackingView: HackingView

    fun setView(view: HackingView){
        hackingView = view
    }

}
