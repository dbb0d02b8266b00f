/*
 * Builds the app's dependency graph from explicit providers. The Builder collects the MTC
 * application and the base URL and creates default modules. initialize then chains Gson, the
 * logging interceptor, the client config and the cache into an OkHttpClient, then Retrofit, then
 * ComicService, and DoubleCheck caches one instance of each per component. inject(MTC) gives the
 * application a dispatching injector keyed by five activity classes, and each key yields a fresh
 * subcomponent builder. A subcomponent must be seeded with its activity before build. It binds
 * presenters built on the shared ComicService to the activity, or for MainActivity to its
 * fragment, and injects the activity's DAOs where it has any.
 */
package com.selririx.maimeng.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.selririx.maimeng.MTC;
import com.selririx.maimeng.MainActivity;
import com.selririx.maimeng.MainActivityInjector;
import com.selririx.maimeng.MtcInjector;
import com.selririx.maimeng.TestMainActivity;
import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.dao.SearchRecordDao;
import com.selririx.maimeng.di.ApiServiceFactory;
import com.selririx.maimeng.di.ApiServiceModule;
import com.selririx.maimeng.di.CacheFactoryFactory;
import com.selririx.maimeng.di.ClientConfigFactory;
import com.selririx.maimeng.di.CollectionDaoFactory;
import com.selririx.maimeng.di.ComicListDetailModule;
import com.selririx.maimeng.di.ComicPreviewModule;
import com.selririx.maimeng.di.ComicSearchModule;
import com.selririx.maimeng.di.DaoModule;
import com.selririx.maimeng.di.GsonFactory;
import com.selririx.maimeng.di.LoggingInterceptorFactory;
import com.selririx.maimeng.di.MainActivityModule;
import com.selririx.maimeng.di.NetworkModule;
import com.selririx.maimeng.di.OkHttpClientFactory;
import com.selririx.maimeng.di.RecordDaoFactory;
import com.selririx.maimeng.di.RetrofitFactory;
import com.selririx.maimeng.di.SearchRecordDaoFactory;
import com.selririx.maimeng.di.TestMainActivityModule;
import com.selririx.maimeng.mvp.base.impl.ActivityPresenterBinder;
import com.selririx.maimeng.mvp.base.impl.FragmentPresenterBinder;
import com.selririx.maimeng.mvp.presenter.ComicsListDetailPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsPreviewPresenterFactory;
import com.selririx.maimeng.mvp.presenter.ComicsSearchPresenterFactory;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailInjector;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewInjector;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchActivity;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchInjector;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The network providers are assigned once in initialize and wrapped in DoubleCheck, so every get
   * on one component returns the same instance, created on first use.
   */
  private Provider<Gson> gsonProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<NetworkModule.ClientConfig> clientConfigProvider;

  /**
   * Wraps the application passed to the Builder; build has already rejected a missing one, so this
   * provider always returns that same object.
   */
  private Provider<MTC> applicationInstance;

  private Provider<NetworkModule.CacheFactory> cacheFactoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ComicService> comicServiceProvider;

  /**
   * These five builder providers are not cached: each get creates a new builder with no state left
   * from earlier injections.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
      mainSubcomponentBuilderProvider;

  private Provider<TestMainActivityModule.TestMainActivitySubcomponent.Builder>
      testMainSubcomponentBuilderProvider;

  private Provider<ComicListDetailModule.ComicListDetailSubcomponent.Builder>
      comicListDetailSubcomponentBuilderProvider;

  private Provider<ComicPreviewModule.ComicPreviewSubcomponent.Builder>
      comicPreviewSubcomponentBuilderProvider;

  private Provider<ComicSearchModule.ComicSearchSubcomponent.Builder>
      comicSearchSubcomponentBuilderProvider;

  /**
   * Private, so instances come only from builder().build(), which supplies the modules and checks
   * the required values before this runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps the provider objects passed to create. A provider must
   * be assigned before it is handed on, or the factory would hold null and fail on its first get.
   */
  private void initialize(final Builder builder) {
    // Each get returns a new MainSubcomponentBuilder, so every MainActivity injection gets its own
    // subcomponent and its own DAO instances.
    this.mainSubcomponentBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainSubcomponentBuilder();
          }
        };
    this.testMainSubcomponentBuilderProvider =
        new Provider<TestMainActivityModule.TestMainActivitySubcomponent.Builder>() {
          @Override
          public TestMainActivityModule.TestMainActivitySubcomponent.Builder get() {
            return new TestMainSubcomponentBuilder();
          }
        };
    this.comicListDetailSubcomponentBuilderProvider =
        new Provider<ComicListDetailModule.ComicListDetailSubcomponent.Builder>() {
          @Override
          public ComicListDetailModule.ComicListDetailSubcomponent.Builder get() {
            return new ComicListDetailSubcomponentBuilder();
          }
        };
    this.comicPreviewSubcomponentBuilderProvider =
        new Provider<ComicPreviewModule.ComicPreviewSubcomponent.Builder>() {
          @Override
          public ComicPreviewModule.ComicPreviewSubcomponent.Builder get() {
            return new ComicPreviewSubcomponentBuilder();
          }
        };
    this.comicSearchSubcomponentBuilderProvider =
        new Provider<ComicSearchModule.ComicSearchSubcomponent.Builder>() {
          @Override
          public ComicSearchModule.ComicSearchSubcomponent.Builder get() {
            return new ComicSearchSubcomponentBuilder();
          }
        };
    // DoubleCheck defers the factory call until the first get and then returns the cached result
    // on every later call, including calls from other threads.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));
    this.clientConfigProvider = DoubleCheck.provider(ClientConfigFactory.create(builder.networkModule));
    // InstanceFactory returns the given object itself on every get; no new application is ever
    // made.
    this.applicationInstance = InstanceFactory.create(builder.application);
    // The cache factory is the only network binding that needs the application, so it can only be
    // created after applicationInstance is set.
    this.cacheFactoryProvider =
        DoubleCheck.provider(CacheFactoryFactory.create(builder.networkModule, applicationInstance));
    // Nothing is built yet; the client is assembled from the interceptor, config and cache factory
    // only when Retrofit first asks for it.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule,
                loggingInterceptorProvider,
                clientConfigProvider,
                cacheFactoryProvider));
    this.baseUrlProvider = InstanceFactory.create(builder.baseUrl);
    // Retrofit combines the Gson, client and base URL providers, so all three must already be
    // assigned when this line runs.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.networkModule, gsonProvider, okHttpClientProvider, baseUrlProvider));
    // Uses apiServiceModule rather than networkModule; build creates both when unset, so neither
    // is null here.
    this.comicServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.apiServiceModule, retrofitProvider));
  }

  /**
   * The application must call this once it exists, or it never receives the activity injector
   * built in injectMTC.
   */
  @Override
  public void inject(MTC application) {
    injectMTC(application);
  }

  /**
   * Each call builds a new map and a new DispatchingAndroidInjector. The raw Provider casts let
   * the typed builder providers fill the map's value type. An activity whose class is not among
   * the five keys has no injector in this map.
   */
  private MTC injectMTC(MTC instance) {
    // Each activity class is mapped to the builder of its subcomponent
    MtcInjector.inject(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(5)
                .put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider)
                .put(TestMainActivity.class, (Provider) testMainSubcomponentBuilderProvider)
                .put(ComicListDetailActivity.class, (Provider) comicListDetailSubcomponentBuilderProvider)
                .put(ComicPreviewActivity.class, (Provider) comicPreviewSubcomponentBuilderProvider)
                .put(ComicSearchActivity.class, (Provider) comicSearchSubcomponentBuilderProvider)
                .build()));
    return instance;
  }

  /**
   * Callers must call seedInstance with a non-null activity before build; otherwise build throws
   * IllegalStateException.
   */
  private final class MainSubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private MainActivity mainActivity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      // The DAO module has no setter here, so build always supplies a fresh DaoModule.
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.mainActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * collectionDaoProvider is DoubleCheck-wrapped inside this subcomponent only. Each injected
   * MainActivity therefore gets its own CollectionDao, not one shared across activities.
   */
  private final class MainSubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    /**
     * Assigned in initialize from this subcomponent's own DaoModule; get returns one CollectionDao
     * for the lifetime of this subcomponent.
     */
    private Provider<CollectionDao> collectionDaoProvider;

    private MainSubcomponentImpl(MainSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(MainSubcomponentBuilder builder) {
      this.collectionDaoProvider = DoubleCheck.provider(CollectionDaoFactory.create(builder.daoModule));
    }

    /**
     * The fragment is created here and bound to its presenter; the presenter gets the app-wide
     * ComicService. MainActivity's fragment injector binds each attaching fragment the same way.
     */
    private ComicsMainFragment injectComicsMainFragment(ComicsMainFragment instance) {
      // A new presenter is made on each call, but comicServiceProvider belongs to the outer
      // component, so every presenter shares one ComicService.
      FragmentPresenterBinder.bind(
          instance, ComicsPresenterFactory.newInstance(comicServiceProvider.get()));
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The main fragment is created and bound to its presenter before it is handed to the activity,
     * so the activity receives a fragment that is already wired.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectMainFragment(
          instance, injectComicsMainFragment(ComicsMainFragment_Factory.newFragment()));
      MainActivityInjector.injectCollectionDao(instance, collectionDaoProvider.get());
      // Any fragment given to this injector must be a ComicsMainFragment; another type makes the
      // cast throw ClassCastException.
      MainActivityInjector.injectFragmentInjector(instance, new AndroidInjector<Fragment>() {
        @Override
        public void inject(Fragment fragment) {
          injectComicsMainFragment((ComicsMainFragment) fragment);
        }
      });
      return instance;
    }
  }

  /**
   * Unlike the other builders, this one holds no DaoModule, because the test activity receives no
   * DAO.
   */
  private final class TestMainSubcomponentBuilder
      extends TestMainActivityModule.TestMainActivitySubcomponent.Builder {
    private TestMainActivity testMainActivity;

    @Override
    public TestMainActivityModule.TestMainActivitySubcomponent build() {
      if (testMainActivity == null) {
        throw new IllegalStateException(TestMainActivity.class.getCanonicalName() + " must be set");
      }
      return new TestMainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TestMainActivity arg0) {
      this.testMainActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class TestMainSubcomponentImpl
      implements TestMainActivityModule.TestMainActivitySubcomponent {
    /**
     * The builder is only checked in build; nothing from it is kept here, so this subcomponent's
     * only dependency is the outer ComicService.
     */
    private TestMainSubcomponentImpl(TestMainSubcomponentBuilder builder) {}

    @Override
    public void inject(TestMainActivity arg0) {
      injectTestMainActivity(arg0);
    }

    private TestMainActivity injectTestMainActivity(TestMainActivity instance) {
      // The test activity gets the same preview presenter type that ComicPreviewActivity uses,
      // built on the same shared ComicService.
      ActivityPresenterBinder.bind(
          instance, ComicsPreviewPresenterFactory.newInstance(comicServiceProvider.get()));
      return instance;
    }
  }

  /**
   * build supplies a default DaoModule but requires seedInstance first, else it throws
   * IllegalStateException naming ComicListDetailActivity.
   */
  private final class ComicListDetailSubcomponentBuilder
      extends ComicListDetailModule.ComicListDetailSubcomponent.Builder {
    private DaoModule daoModule;

    private ComicListDetailActivity listDetailActivity;

    @Override
    public ComicListDetailModule.ComicListDetailSubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (listDetailActivity == null) {
        throw new IllegalStateException(
            ComicListDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ComicListDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComicListDetailActivity arg0) {
      this.listDetailActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ComicListDetailSubcomponentImpl
      implements ComicListDetailModule.ComicListDetailSubcomponent {
    private Provider<CollectionDao> collectionDaoProvider;

    private Provider<RecordDao> recordDaoProvider;

    private ComicListDetailSubcomponentImpl(ComicListDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Both DAO providers come from the one DaoModule of this builder and are cached per
     * subcomponent, not per app.
     */
    private void initialize(ComicListDetailSubcomponentBuilder builder) {
      this.collectionDaoProvider = DoubleCheck.provider(CollectionDaoFactory.create(builder.daoModule));
      this.recordDaoProvider = DoubleCheck.provider(RecordDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(ComicListDetailActivity arg0) {
      injectComicListDetailActivity(arg0);
    }

    private ComicListDetailActivity injectComicListDetailActivity(
        ComicListDetailActivity instance) {
      // The presenter is bound first, then both DAOs are set; each get returns the cached DAO for
      // this subcomponent.
      ActivityPresenterBinder.bind(
          instance, ComicsListDetailPresenterFactory.newInstance(comicServiceProvider.get()));
      ComicListDetailInjector.injectCollectionDao(instance, collectionDaoProvider.get());
      ComicListDetailInjector.injectRecordDao(instance, recordDaoProvider.get());
      return instance;
    }
  }

  /**
   * Needs only a RecordDao, but it still defaults the whole DaoModule in build before checking
   * that the activity was seeded.
   */
  private final class ComicPreviewSubcomponentBuilder
      extends ComicPreviewModule.ComicPreviewSubcomponent.Builder {
    private DaoModule daoModule;

    private ComicPreviewActivity previewActivity;

    @Override
    public ComicPreviewModule.ComicPreviewSubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (previewActivity == null) {
        throw new IllegalStateException(ComicPreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new ComicPreviewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComicPreviewActivity arg0) {
      this.previewActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ComicPreviewSubcomponentImpl
      implements ComicPreviewModule.ComicPreviewSubcomponent {
    private Provider<RecordDao> recordDaoProvider;

    private ComicPreviewSubcomponentImpl(ComicPreviewSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(ComicPreviewSubcomponentBuilder builder) {
      this.recordDaoProvider = DoubleCheck.provider(RecordDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(ComicPreviewActivity arg0) {
      injectComicPreviewActivity(arg0);
    }

    /**
     * Binds a preview presenter on the shared ComicService, then gives the activity this
     * subcomponent's cached RecordDao.
     */
    private ComicPreviewActivity injectComicPreviewActivity(ComicPreviewActivity instance) {
      ActivityPresenterBinder.bind(
          instance, ComicsPreviewPresenterFactory.newInstance(comicServiceProvider.get()));
      ComicPreviewInjector.injectRecordDao(instance, recordDaoProvider.get());
      return instance;
    }
  }

  /**
   * As with the other builders, seedInstance rejects null at once, and build fails if it was never
   * called.
   */
  private final class ComicSearchSubcomponentBuilder
      extends ComicSearchModule.ComicSearchSubcomponent.Builder {
    private DaoModule daoModule;

    private ComicSearchActivity searchActivity;

    @Override
    public ComicSearchModule.ComicSearchSubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (searchActivity == null) {
        throw new IllegalStateException(ComicSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new ComicSearchSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComicSearchActivity arg0) {
      this.searchActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ComicSearchSubcomponentImpl
      implements ComicSearchModule.ComicSearchSubcomponent {
    private Provider<SearchRecordDao> searchRecordDaoProvider;

    private ComicSearchSubcomponentImpl(ComicSearchSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(ComicSearchSubcomponentBuilder builder) {
      // Only the search record DAO is built from this subcomponent's DaoModule; it is cached per
      // search subcomponent.
      this.searchRecordDaoProvider = DoubleCheck.provider(SearchRecordDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(ComicSearchActivity arg0) {
      injectComicSearchActivity(arg0);
    }

    private ComicSearchActivity injectComicSearchActivity(ComicSearchActivity instance) {
      ActivityPresenterBinder.bind(
          instance, ComicsSearchPresenterFactory.newInstance(comicServiceProvider.get()));
      // The injector method is named for search history, but it receives the SearchRecordDao from
      // this subcomponent.
      ComicSearchInjector.injectSearchHistoryDao(instance, searchRecordDaoProvider.get());
      return instance;
    }
  }

  private static final class Builder implements AppComponent.Builder {
    /**
     * The two modules have no setters, so build always creates them; only the application and the
     * base URL come from callers.
     */
    private NetworkModule networkModule;

    private ApiServiceModule apiServiceModule;

    private MTC application;

    private String baseUrl;

    @Override
    public Builder setApplication(MTC application) {
      // checkNotNull throws NullPointerException right away on null, so a bad value fails here
      // rather than later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setBaseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public AppComponent build() {
      // Defaults are filled before the required checks, so a failed build still leaves the builder
      // with both modules set.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (application == null) {
        throw new IllegalStateException(MTC.class.getCanonicalName() + " must be set");
      }
      // The message names java.lang.String because the base URL is identified by its type; a null
      // from setBaseUrl never reaches here, since that setter rejects it at once.
      if (baseUrl == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
