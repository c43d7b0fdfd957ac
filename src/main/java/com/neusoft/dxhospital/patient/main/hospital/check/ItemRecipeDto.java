/*
 * Wraps a RecipeDto with a check state that the adapter maps to an icon.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import com.telralor.api1.tf.resp.RecipeDto;

public class ItemRecipeDto {
    private RecipeDto recipeDto;
    // 1 = checked, 0 = unchecked, -1 = disabled
    private int isItemCheck;

    public ItemRecipeDto() {
        // New items start unchecked (0) until setIsItemCheck moves them to 1 or -1.
        isItemCheck = 0;
    }

    public RecipeDto getRecipeDto() {
        return recipeDto;
    }

    public void setRecipeDto(RecipeDto recipeDto) {
        this.recipeDto = recipeDto;
    }


    public int getIsItemCheck() {
        return isItemCheck;
    }

    public void setIsItemCheck(int isItemCheck) {
        this.isItemCheck = isItemCheck;
    }
}
