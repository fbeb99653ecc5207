package com.ixretec.ixretec.db;

import app.messages.AccountDao;
import app.messages.BookingDao;
import app.messages.CommunityHomeScreenDao;
import app.messages.ChannelRepository;
import app.messages.ChatRepository;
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
import app.messages.TurnoverDao;
import app.messages.MemberAccountDao;

import androidx.room.RoomDatabase;

/**
 * The app's database. Callers get every DAO and repository only through these abstract accessors,
 * and the concrete database subclass implements them. A new data store needs its own accessor here
 * to be reachable.
 */
public abstract class IxretecDatabase extends RoomDatabase {
    public abstract MessageDao messageDao();
    /**
     * IssueDao2 and IssueDao are separate accessors with separate types. Neither stands in for the
     * other.
     */
    public abstract IssueDao2 issueDao2();
    public abstract ReplyDao replyDao();
    public abstract EventDao eventDao();
    public abstract RequestFormsDao requestFormsDao();
    public abstract EventRegistrationDao eventRegistrationDao();
    public abstract NotificationDao notificationDao();
    public abstract MemberCompanyDao memberCompanyDao();
    public abstract PollDao pollDao();
    public abstract SurveySubmissionRepository surveySubmissionRepository();
    public abstract TurnoverDao turnoverDao();
    public abstract StorebanDao storebanDao();
    public abstract EnvironmentDao environmentDao();
    public abstract FootfallReportDao footfallReportDao();
    public abstract DirectoryDao directoryDao();
    public abstract CommunityHomeScreenDao communityHomeScreenDao();
    public abstract AccountDao accountDao();
    public abstract BookingDao bookingDao();
    /**
     * Repositories are served the same way as DAOs, one accessor per type.
     */
    public abstract ChannelRepository channelRepository();
    public abstract ChatRepository chatRepository();
    public abstract DiscountSubmissionDao discountSubmissionDao();
    public abstract RemoteKeyDao remoteKeyDao();
    public abstract QuickListDao quickListDao();
    public abstract ServiceRepository serviceRepository();
    public abstract PushNotificationDao pushNotificationDao();
    public abstract SignupRequestRepository signupRequestRepository();
    public abstract IssueDao issueDao();
    public abstract AlarmRecipientCompanyDao alarmRecipientCompanyDao();
    public abstract MemberAccountDao memberAccountDao();
    public abstract SearchDao searchDao();
}
