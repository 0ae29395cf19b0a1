/*
 * Receives a click on a home setting's title, with its adapter position.
 */
package app.cinema.adapter.home;

import ir.zendetro.studio.cinema.model.HomeSetting;

public interface HomeSettingListener {

    void onSettingClick(HomeSetting setting, int position);
}
