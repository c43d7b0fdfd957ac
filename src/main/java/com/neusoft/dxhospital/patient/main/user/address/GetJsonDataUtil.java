/*
 * Reads a text file from the app's assets line by line and returns the whole content as one
 * string. readLine drops the line terminators, so the lines are joined with no newlines. If
 * opening or reading fails, the stack trace is printed and whatever was read so far is returned,
 * which may be empty.
 */
package com.neusoft.dxhospital.patient.main.user.address;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public  String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf =null;
        try {
        	AssetManager assetManager = context.getAssets();
        	bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
        	if(bf!=null){
				try{
					//必须catch住.
					bf.close();
				}catch(Exception e){
					
				}
			}
        }
        return stringBuilder.toString();
    }
}
