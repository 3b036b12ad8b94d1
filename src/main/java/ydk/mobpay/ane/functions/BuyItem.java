/*
 * Native function that reads five arguments from the ActionScript call and passes them to the
 * AppManage singleton's onBuy to place a purchase order, returning null to the caller. Any FRE
 * conversion error or IllegalStateException is printed and swallowed, so the caller gets no sign
 * of failure.
 */
package ydk.mobpay.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import ydk.bmobpay.ane.AppManage;

/**
 *
 *购买物品下单
 */
public class BuyItem implements FREFunction{

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject nullObject = null;
        try {
            // Runs before any argument is read, so it happens even when a later conversion throws.
            AppManage.makeText("0.buyItem");
            //参数
            int payType = args[0].getAsInt();
            String priceStr = args[1].getAsString();
            String goodsName = args[2].getAsString();
            String goodsDesc = args[3].getAsString();
            String notifyUrl = args[4].getAsString();
            AppManage.getInstance().onBuy(payType,priceStr,goodsName,goodsDesc,notifyUrl);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return nullObject;
    }

}
