package com.norneVio.ADAgents;

import com.norneVio.ADParam;

import java.util.ArrayList;
import java.util.List;

/** Plays the ADParam maker's listener in the tests: records what each ADParam reports. */
class HeardListener implements ADParam.ADListener {

    /**
     * Each callback appends "<event> <id>", so tests can compare the whole list in order, e.g.
     * "open 2", "click 2".
     */
    final List<String> heard = new ArrayList<>();

    @Override
    public void onOpenSuccess(ADParam adParam) {
        heard.add("open " + adParam.getId());
    }

    @Override
    public void onOpenFail(ADParam adParam) {
        heard.add("fail " + adParam.getId());
    }

    @Override
    public void onClicked(ADParam adParam) {
        heard.add("click " + adParam.getId());
    }
}
