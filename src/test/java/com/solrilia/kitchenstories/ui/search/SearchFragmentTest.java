package com.solrilia.kitchenstories.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.leanback.widget.ListRow;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.base.Video;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/**
 * The oldest TV search (in a test host: its TV main screen is lost) finds a video through the app's search service
 * (Algolia 3, which speaks https only) on the backend stand-in's video index.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private BackendServer backend;
    private SSLSocketFactory defaultSockets;

    @Before
    public void startBackend() {
        HeldCertificate local = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(local).build();
        backend = BackendServer.start(sockets(certificates, local.certificate()));
        defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(sockets(certificates, local.certificate()));
        KitchenStoriesApp.setBaseUrls(backend.ultronBaseUrl(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
        System.setProperty("algolia.host", backend.algoliaHost());
    }

    /**
     * Sockets of Robolectric's TLS provider (Conscrypt, there from @Before on) that trust only the test's certificate:
     * the JDK's own TLS classes do not start beside that provider, and once one has failed, none does in that JVM.
     */
    private static SSLSocketFactory sockets(HandshakeCertificates certificates, X509Certificate trusted) {
        X509TrustManager onlyTrusted = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (!chain[0].equals(trusted)) throw new CertificateException("not the test's certificate");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[] {trusted};
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(new KeyManager[] {certificates.keyManager()}, new TrustManager[] {onlyTrusted}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopBackend() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets);
        System.clearProperty("algolia.host");
        backend.shutdown();
    }

    @Test
    public void findsAVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(androidx.leanback.R.style.Theme_Leanback);
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        SearchFragment search = new SearchFragment();
        host.getFragmentManager().beginTransaction().add(R.id.container, search).commitNow();

        search.onQueryTextSubmit("onion");
        // the presenter sends the query once its delay has passed by the wall clock, which the looper's clock does not move
        Thread.sleep(SearchPresenter.SEARCH_DELAY + 100);
        for (int i = 0; i < 50 && !search.hasResults(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        ListRow results = (ListRow) search.getResultsAdapter().get(0);
        assertEquals("1 videos for \"onion\"", results.getHeaderItem().getName());
        assertEquals(1, results.getAdapter().size());
        assertEquals("How to dice an onion", ((Video) results.getAdapter().get(0)).video_title);
    }
}
