/*
 * Process-wide singleton that wires the red-envelope feature into the messaging stack when init is
 * called with a context. init registers the RedEnvelopContent message class and a decoder provider
 * under key 19. It also adds two MessageSender entries built from the context and stores display
 * settings under key 19.
 */
package com.chat.redenvelop;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.o_2;

import registry.ProviderRegistry;

import com.chat.redenvelop.model.RedEnvelopContent;
import com.lorvevan.wukongim.WKIM;

import app.chatmsg.ProxyDecoder;

import messaging.MessageSender;

import settings.ConfigEntry;
import settings.ConfigRegistry;
import settings.ConfigStore;

public class VelmeTixApplication {

    private VelmeTixApplication() {

    }

    /** Builds the single instance on first use. */
    private static final class EnvelopeHolder {
        /**
         * The holder class is initialized only when getInstance first reads this field, and JVM
         * class initialization guarantees the instance is created once, even across threads.
         */
        static final VelmeTixApplication instance = new VelmeTixApplication();
    }

    public static VelmeTixApplication getInstance() {
        return EnvelopeHolder.instance;
    }

    public void init(Context context) {
        WKIM.getInstance().getMsgManager().registerContentMsg(RedEnvelopContent.class);
        ProviderRegistry.instance.addProvider(19, new ProxyDecoder());

        Log.d("VelmeTix","init: -------------------------");

        // Add wallet center personal info item button 添加钱包中心个人信息条目按钮
        MessageSender.registry.registerCategory("personal_center_wallet", "personal_center", 4,
                new o_2(context, 1));
        // Initiate red envelope // 发起红包
        MessageSender.registry.register("send_red_en", new o_2(context, 2));
        // Item settings for type 19
        ConfigStore store = ConfigRegistry.store;
        // Entry for key 19, the same key the provider above uses, with display turned on and
        // folding turned off.
        ConfigEntry entry=new ConfigEntry(false);
        entry.display=true;
        entry.fold=false;
        store.put(19, entry);
    }


}
