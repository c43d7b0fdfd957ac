/*
 * Turns text into pinyin through one shared instance whose only method delegates to the TinyPinyin
 * library.
 */
package com.neusoft.dxhospital.patient.main.guide.citylist.model;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 汉字转拼音，交由 TinyPinyin（com.github.promeg.pinyinhelper.Pinyin）完成
 */
public class CharacterParser {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 整段文字的拼音（大写，不加分隔），非汉字原样保留；null 返回空串
     */
    public String getSelling(String chs) {
        return chs == null ? "" : Pinyin.toPinyin(chs, "");
    }
}
