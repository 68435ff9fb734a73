/*
 * Fetches a district tree and a distance count through ResquestManager, and reports each outcome
 * to the single ISearchListener passed to the constructor. The city response is flattened from the
 * first country's provinces into one list. Each city is tagged with its pinyin initial or "#", and
 * the list is sorted with a PinyinComparator before onGaodeCitySuccess receives it. Empty data at
 * any level, failures and exceptions each end in a failure callback instead.
 */
package com.obvovan.customers.home.mvp.impl;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.DistanceNumBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.GaoDeCity;
import com.obvovan.customers.bean.home.GaoDeCountry;
import com.obvovan.customers.bean.home.GaoDeProvince;
import com.obvovan.customers.bean.home.PinyinComparator;
import com.obvovan.customers.home.mvp.listener.ISearchListener;
import com.obvovan.customers.home.mvp.model.ISearchModel;
import com.obvovan.customers.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SearchImpl implements ISearchModel {
    private ISearchListener listener;
    private PinyinComparator pinyinComparator;

    public SearchImpl(ISearchListener listener) {
        this.listener = listener;
        // The field is always null at this point, so each instance builds its own comparator.
        if(pinyinComparator == null){
            pinyinComparator = new PinyinComparator();
        }
    }

    @Override
    public void getGaodeCityRequest(Object params) {
        ResquestManager.getInstance().iApiServerCity().requestGaoDeCity("YOUR_GAODE_API_KEY", "","2","base").enqueue(new RequestCallback<List<GaoDeCountry>>() {
            @Override
            protected void onSuccess(List<GaoDeCountry> data, String message) {
                // Every callback checks listener for null, so a null listener drops results
                // silently; setCitys relies on this check and calls the listener unguarded.
                if(listener != null){
                    setCitys(data);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                if(listener != null){
                    listener.onGaoDeFailure(code,message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if(listener != null){
                    // Exceptions carry no server code, so they are reported as 1002, the code
                    // setCitys also uses for empty data; the message can be null.
                    listener.onGaoDeFailure(1002,throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void requestDistanceNum(Object params) {
        // params must be a Map with a String under "Authorization" and a DistanceNumBody under
        // "body"; other types fail the cast, and missing keys pass null on.
        Map map = (Map) params;
        ResquestManager.getInstance().iApiServer().requestDistanceNum((String)map.get("Authorization"),(DistanceNumBody) map.get("body")).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String message) {
                if(listener != null){
                    listener.onDistanceNumSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                if(listener != null){
                    // Unlike the city request, distance failures are wrapped in a BaseResponse.
                    listener.onDistanceNumFailure(new BaseResponse(code,message));
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if(listener != null){
                    listener.onDistanceNumFailure(new BaseResponse(1002,throwable.getMessage()));
                }
            }
        });
    }

    private void setCitys(List<GaoDeCountry> data){
        if(data == null || data.size() == 0){
            listener.onGaoDeFailure(1002,"无数据");
        }else {
            // Only the first country is read; further entries in data are ignored.
            GaoDeCountry gaoDeCountry = data.get(0);
            if(gaoDeCountry.getDistricts() == null || gaoDeCountry.getDistricts().size() == 0){
                listener.onGaoDeFailure(1002,"无数据");
            }else {
                List<GaoDeCity> citys = new ArrayList<>();
                for(GaoDeProvince province : gaoDeCountry.getDistricts()){
                    // Provinces without cities are skipped, so a tree whose provinces are all
                    // empty ends in the check below.
                    if(province.getDistricts() != null && province.getDistricts().size() > 0){
                        for(GaoDeCity gaoDeCity : province.getDistricts()){
                            citys.add(gaoDeCity);
                        }
                    }
                }
                if(citys.size() == 0){
                    listener.onGaoDeFailure(1002,"无数据");
                }else {
                   List<GaoDeCity> list = gaoDeCities(citys);
                   listener.onGaodeCitySuccess(list);
                }
            }
        }
    }

    /***
     * 设置城市拼音首字母并排序
     *
     * @param gaoDeCityList
     * @return
     */
    private List<GaoDeCity> gaoDeCities(List<GaoDeCity> gaoDeCityList) {
        // The returned list is new, but setFirstLetter changes the GaoDeCity objects themselves.
        List<GaoDeCity> list = new ArrayList<>();
        for(GaoDeCity gaoDeCity : gaoDeCityList){
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(gaoDeCity.getName());
            // For example, a pinyin of "beijing" gives "B", which passes the [A-Z] test; a pinyin
            // starting with a digit or symbol fails it, and the city gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                gaoDeCity.setFirstLetter(sortString.toUpperCase());
            }else {
                gaoDeCity.setFirstLetter("#");
            }
            list.add(gaoDeCity);
        }
        // 根据a-z进行排序
        Collections.sort(list, pinyinComparator);
        return list;
    }
}
