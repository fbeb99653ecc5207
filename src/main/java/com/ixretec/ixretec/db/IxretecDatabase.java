/*
 * Room database for the app's cached API models, with GsonConverters as its type converters.
 * Hand-written DAOs are created on first request and cached in volatile fields, using
 * double-checked locking on the database object; the other accessors are abstract. init keeps the
 * DatabaseConfiguration so that chatDao can open the separate alarm chat database with matching
 * settings, and close shuts that database before this one. Several accessors are aliases that
 * return the same DAO as another.
 */
package com.ixretec.ixretec.db;

import app.messages.AccountDao;
import app.messages.ChatRepository;
import app.messages.BookingDao;
import app.messages.CommunityHomeScreenDao;
import app.messages.DiscountDao;
import app.messages.DiscountSubmissionDao;
import dao.PollDao;
import app.messages.EnvironmentDao;
import app.messages.EventRegistrationDao;
import app.messages.EventDao;
import app.messages.DirectoryDao;
import app.messages.FootfallReportDao;
import app.messages.IssueDao;
import app.messages.IssueDao2;
import app.messages.MemberCompanyDao;
import app.messages.MessageDao;
import app.messages.NotificationDao;
import app.messages.PushNotificationDao;
import app.messages.QuickListDao;
import app.messages.AlarmRecipientCompanyDao;
import app.messages.RemoteKeyDao;
import app.messages.ReplyDao;
import app.messages.RequestFormsDao;
import app.messages.SearchDao;
import app.messages.ServiceRepository;
import app.messages.SignupRequestRepository;
import app.messages.StorebanDao;
import app.messages.SurveySubmissionRepository;
import app.messages.MemberAccountDao;

import app.messages.AlarmRecipientDaoImpl;
import app.messages.EventRegistrationDaoImpl;
import app.messages.GsonConverters;
import app.messages.MemberAccountDaoImpl;
import app.messages.MemberCompanyDaoImpl;
import app.messages.MessageDao2;
import app.messages.QuickListDaoImpl;
import app.messages.RemoteKeyDaoImpl;
import app.messages.ReplyDaoImpl;
import app.messages.RequestDao_Impl;
import app.messages.SearchDaoImpl;
import app.messages.ServiceDao;
import app.messages.ChannelDaoImpl;
import app.messages.TurnoverDaoImpl;
import app.messages.SignupRequestDaoImpl;
import app.messages.StorebanDaoImpl;
import app.messages.SurveySubmissionDaoImpl;

import app.messages.RemoteKeys;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.AccountSearchResult;
import com.ixretec.ixretec.api.model.AlarmRecipientCompany;
import com.ixretec.ixretec.api.model.Bookable;
import com.ixretec.ixretec.api.model.Channel;
import com.ixretec.ixretec.api.model.TurnoverReport;
import com.ixretec.ixretec.api.model.BookableCategory;
import com.ixretec.ixretec.api.model.Booking;
import com.ixretec.ixretec.api.model.ChainMeta;
import com.ixretec.ixretec.api.model.CommunityHomeScreen;
import com.ixretec.ixretec.api.model.CompanySearchResult;
import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Discount;
import com.ixretec.ixretec.api.model.DiscountSubmission;
import com.ixretec.ixretec.api.model.Event;
import com.ixretec.ixretec.api.model.EventRegistration;
import com.ixretec.ixretec.api.model.FootfallReport;
import com.ixretec.ixretec.api.model.GenericResource;
import com.ixretec.ixretec.api.model.IssueCategory;
import com.ixretec.ixretec.api.model.IssueV2;
import com.ixretec.ixretec.api.model.MemberAccount;
import com.ixretec.ixretec.api.model.MemberCompanyEntity;
import com.ixretec.ixretec.api.model.Notification;
import com.ixretec.ixretec.api.model.QuickList;
import com.ixretec.ixretec.api.model.Reply;
import com.ixretec.ixretec.api.model.RequestForm;
import com.ixretec.ixretec.api.model.RequestSubmission;
import com.ixretec.ixretec.api.model.Service;
import com.ixretec.ixretec.api.model.SignupRequest;
import com.ixretec.ixretec.api.model.Storeban;
import com.ixretec.ixretec.api.model.SurveySubmission;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The app's database. Callers get every DAO and repository only through these accessors. The DAOs
 * that have their own implementation (ReplyDaoImpl and the others below) are handed out here, one
 * per database; the abstract ones are implemented by IxretecDatabase_Impl, which Room generates. A
 * new data store needs its own accessor here to be reachable. The accessors carry the names their
 * callers use. The alarm chat store (ChatRepository) is AlarmChatDatabase, opened beside this one.
 */
@Database(entities = {
        CompleteMessage.class,
        AlarmRecipientCompany.class,
        EventRegistration.class,
        MemberAccount.class,
        MemberCompanyEntity.class,
        ChainMeta.class,
        QuickList.class,
        RemoteKeys.class,
        Reply.class,
        RequestForm.class,
        RequestSubmission.class,
        AccountSearchResult.class,
        CompanySearchResult.class,
        Service.class,
        SignupRequest.class,
        Storeban.class,
        SurveySubmission.class,
        CompleteSurveyAnswer.class,
        Account.class,
        Bookable.class,
        Booking.class,
        BookableCategory.class,
        CommunityHomeScreen.class,
        GenericResource.class,
        DiscountSubmission.class,
        Discount.class,
        Event.class,
        FootfallReport.class,
        IssueV2.class,
        IssueCategory.class,
        Notification.class,
        Channel.class,
        TurnoverReport.class,
}, version = 1, exportSchema = false)
@TypeConverters(GsonConverters.class)
public abstract class IxretecDatabase extends RoomDatabase {
    // These cached DAO objects stay null until their accessor first runs. Because the fields are
    // volatile, the unlocked null check in each accessor sees a fully built object made by another
    // thread, so later callers skip the lock.
    private volatile MessageDao messageDao;
    private volatile ReplyDao replyDao;
    private volatile RequestFormsDao requestFormsDao;
    private volatile EventRegistrationDao eventRegistrationDao;
    private volatile MemberCompanyDao memberCompanyDao;
    private volatile SurveySubmissionRepository surveySubmissionRepository;
    private volatile StorebanDao storebanDao;
    private volatile RemoteKeyDao remoteKeyDao;
    private volatile QuickListDao quickListDao;
    private volatile ServiceRepository serviceRepository;
    private volatile SignupRequestRepository signupRequestRepository;
    private volatile AlarmRecipientCompanyDao alarmRecipientCompanyDao;
    private volatile MemberAccountDao memberAccountDao;
    private volatile SearchDao searchDao;
    // Opened by chatDao on first use and closed in close. It stays null until chatDao is called.
    private volatile AlarmChatDatabase alarmChatDatabase;
    // Set in init. chatDao reads the context, the name and allowMainThreadQueries from it, so
    // chatDao needs this database to have been initialised.
    private DatabaseConfiguration configuration;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.configuration = configuration;
    }

    /**
     * The alarm chat's database takes this one's name with "-chat" added (in memory when this one
     * is) and its main-thread setting.
     */
    public ChatRepository chatDao() {
        // The outer check skips the lock once the chat database exists. The inner check stops two
        // threads that both saw null from building it twice.
        if (alarmChatDatabase == null) {
            synchronized (this) {
                if (alarmChatDatabase == null) {
                    // Example: a database named app.db gets a chat database named app.db-chat,
                    // opened with the same context.
                    RoomDatabase.Builder<AlarmChatDatabase> builder = configuration.name == null
                            ? Room.inMemoryDatabaseBuilder(configuration.context, AlarmChatDatabase.class)
                            : Room.databaseBuilder(configuration.context, AlarmChatDatabase.class, configuration.name + "-chat");
                    // The chat database allows main-thread queries only when this database does,
                    // so both follow the same threading rule.
                    if (configuration.allowMainThreadQueries) {
                        builder.allowMainThreadQueries();
                    }
                    alarmChatDatabase = builder.build();
                }
            }
        }
        // Only the chat database object is cached here. Each call asks it for its DAO again.
        return alarmChatDatabase.chatDao();
    }

    @Override
    public void close() {
        // The chat database is closed only if chatDao ever opened it. Otherwise close shuts just
        // this database.
        if (alarmChatDatabase != null) {
            alarmChatDatabase.close();
        }
        super.close();
    }

    // MessageDao2 is built with this database and then returned for the database's lifetime. Every
    // lazy accessor locks on this same object, so creating one DAO briefly holds up the first-time
    // creation of the others.
    public MessageDao messagesDao() {
        if (messageDao == null) {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDao2(this);
                }
            }
        }
        return messageDao;
    }
    public abstract IssueDao2 issuesDao();
    // The reply DAO is created only here. repliesDao and getReplyDao return this same
    // ReplyDaoImpl, so a change here affects all three names.
    public ReplyDao replyDao() {
        if (replyDao == null) {
            synchronized (this) {
                if (replyDao == null) {
                    replyDao = new ReplyDaoImpl(this);
                }
            }
        }
        return replyDao;
    }
    public ReplyDao repliesDao() {
        return replyDao();
    }
    public ReplyDao getReplyDao() {
        return replyDao();
    }
    public abstract EventDao eventsDao();
    // RequestDao_Impl also serves request submissions through requestSubmissionDao, so forms and
    // submissions share one object.
    public RequestFormsDao requestFormsDao() {
        if (requestFormsDao == null) {
            synchronized (this) {
                if (requestFormsDao == null) {
                    requestFormsDao = new RequestDao_Impl(this);
                }
            }
        }
        return requestFormsDao;
    }
    public RequestFormsDao requestSubmissionDao() {
        return requestFormsDao();
    }
    // EventRegistrationDaoImpl is built once with this database and then reused by every caller.
    public EventRegistrationDao eventRegistrationDao() {
        if (eventRegistrationDao == null) {
            synchronized (this) {
                if (eventRegistrationDao == null) {
                    eventRegistrationDao = new EventRegistrationDaoImpl(this);
                }
            }
        }
        return eventRegistrationDao;
    }
    public abstract NotificationDao notifcationsDao();
    // Returns the member company DAO, MemberCompanyDaoImpl. Member accounts come from
    // accountMemberDao instead.
    public MemberCompanyDao membersDao() {
        if (memberCompanyDao == null) {
            synchronized (this) {
                if (memberCompanyDao == null) {
                    memberCompanyDao = new MemberCompanyDaoImpl(this);
                }
            }
        }
        return memberCompanyDao;
    }
    public abstract PollDao pollDao();
    // Returns a SurveySubmissionDaoImpl typed as the SurveySubmissionRepository interface, created
    // once and then reused.
    public SurveySubmissionRepository surveyDao() {
        if (surveySubmissionRepository == null) {
            synchronized (this) {
                if (surveySubmissionRepository == null) {
                    surveySubmissionRepository = new SurveySubmissionDaoImpl(this);
                }
            }
        }
        return surveySubmissionRepository;
    }
    // StorebanDaoImpl is created on the first call and reused afterwards.
    public StorebanDao storebanDao() {
        if (storebanDao == null) {
            synchronized (this) {
                if (storebanDao == null) {
                    storebanDao = new StorebanDaoImpl(this);
                }
            }
        }
        return storebanDao;
    }
    public abstract EnvironmentDao environmentDao();
    public abstract FootfallReportDao footfallReportDao();
    public abstract DirectoryDao filesDao();
    public abstract CommunityHomeScreenDao homeScreenDao();
    public abstract AccountDao accountDao();
    public abstract BookingDao bookingDao();
    public abstract DiscountSubmissionDao discountSubmissionDao();
    // Alias of discountSubmissionDao. It calls the abstract accessor on every call and caches
    // nothing here.
    public DiscountSubmissionDao submissionDao() {
        return discountSubmissionDao();
    }
    public abstract DiscountDao discountsDao();
    // RemoteKeyDaoImpl is created on the first call with this database and reused afterwards.
    public RemoteKeyDao remoteKeysDao() {
        if (remoteKeyDao == null) {
            synchronized (this) {
                if (remoteKeyDao == null) {
                    remoteKeyDao = new RemoteKeyDaoImpl(this);
                }
            }
        }
        return remoteKeyDao;
    }
    // QuickListDaoImpl is created on the first call and reused afterwards.
    public QuickListDao quicklistDao() {
        if (quickListDao == null) {
            synchronized (this) {
                if (quickListDao == null) {
                    quickListDao = new QuickListDaoImpl(this);
                }
            }
        }
        return quickListDao;
    }
    // Returns a ServiceDao typed as the ServiceRepository interface, created once.
    public ServiceRepository servicesDao() {
        if (serviceRepository == null) {
            synchronized (this) {
                if (serviceRepository == null) {
                    serviceRepository = new ServiceDao(this);
                }
            }
        }
        return serviceRepository;
    }
    public abstract PushNotificationDao platformNotificationDao();
    // Declared with the concrete ChannelDaoImpl type instead of an interface, and left abstract
    // like the other non-cached accessors.
    public abstract ChannelDaoImpl channelDao();
    public abstract TurnoverDaoImpl turnoverDao();
    // SignupRequestDaoImpl sits behind the SignupRequestRepository interface and is created once.
    public SignupRequestRepository signupRequestDao() {
        if (signupRequestRepository == null) {
            synchronized (this) {
                if (signupRequestRepository == null) {
                    signupRequestRepository = new SignupRequestDaoImpl(this);
                }
            }
        }
        return signupRequestRepository;
    }
    // issueReportingDao returns IssueDao and issuesDao returns IssueDao2. They are separate
    // accessors with different types.
    public abstract IssueDao issueReportingDao();
    // Returns the alarm recipient company DAO, AlarmRecipientDaoImpl, cached like the others.
    public AlarmRecipientCompanyDao recipientsDao() {
        if (alarmRecipientCompanyDao == null) {
            synchronized (this) {
                if (alarmRecipientCompanyDao == null) {
                    alarmRecipientCompanyDao = new AlarmRecipientDaoImpl(this);
                }
            }
        }
        return alarmRecipientCompanyDao;
    }
    // Returns MemberAccountDaoImpl. The abstract accountDao returns a different type, AccountDao.
    public MemberAccountDao accountMemberDao() {
        if (memberAccountDao == null) {
            synchronized (this) {
                if (memberAccountDao == null) {
                    memberAccountDao = new MemberAccountDaoImpl(this);
                }
            }
        }
        return memberAccountDao;
    }
    // SearchDaoImpl is created once. It is the only search DAO this database hands out.
    public SearchDao searchDao() {
        if (searchDao == null) {
            synchronized (this) {
                if (searchDao == null) {
                    searchDao = new SearchDaoImpl(this);
                }
            }
        }
        return searchDao;
    }
}
