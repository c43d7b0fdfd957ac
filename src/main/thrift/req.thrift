// Request structs of the Api1 calls.

include "base.thrift"
include "existing/req_existing.thrift"

namespace java com.telralor.api1.tf.req

struct AddEvaluateReq {
  1: base.ReqHeader header
  2: i32 attitude
  3: string bizId
  4: i32 consult
  5: string disease
  6: i64 docId
  7: string docName
  8: i32 effect
  9: i32 evalType
  10: i32 hospId
  11: i32 hospSrv
  12: string message
  13: string patientName
  14: i32 visit
  15: i32 waiting
}

struct AddEvaluationReq {
  1: base.ReqHeader header
  2: i32 attitude
  3: string doctorEvaluation
  4: i32 durationMinute
  5: i32 environment
  6: i64 evaluationId
  7: string hospitalEvaluation
  8: i32 skills
}

struct AddPatientReq {
  1: base.ReqHeader header
  2: string address
  3: string bornDate
  4: optional i32 gender
  5: i32 isChild
  6: string name
  7: string papersNo
  8: i32 papersTypeId
  9: string phoneNo
}

struct AddReadAmountReq {
  1: base.ReqHeader header
  2: i64 newId
}

struct AddReceivingAddressReq {
  1: base.ReqHeader header
  2: string consignee
  3: string telephone
  4: string district
  5: string detail
  6: i32 isDefault
}

struct AppointTCReq {
  1: base.ReqHeader header
  2: list<req_existing.AppointTcDto> appointTcDtos
  3: i32 appointType
  4: i32 hospId
  5: i64 patientId
}

struct BindInpatientNoReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string inpatientNo
  4: i64 patientId
}

struct BindMedCardReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string markNo
  4: string markType
  5: i64 patientId
}

struct CancelPhysicalReq {
  1: base.ReqHeader header
  2: i64 orderId
  3: string reason
}

struct CancelRegReq {
  1: base.ReqHeader header
  2: i64 orderId
}

struct CancelTCPointReq {
  1: base.ReqHeader header
  2: string applyId
  3: i32 hospId
}

struct ChangePwdReq {
  1: base.ReqHeader header
  2: string authCode
  3: i32 hospId
  4: string newPwd
  5: string phoneNo
  6: string pwd
}

struct ChargeHistoryReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string type
}

struct CheckAuthcodeReq {
  1: base.ReqHeader header
  2: string authcode
  3: i32 hospId
  4: string phoneNo
}

struct CheckInReq {
  1: base.ReqHeader header
  2: i64 regId
}

struct ClientPaidReq {
  1: base.ReqHeader header
  2: i64 orderId
}

struct ComplaintReq {
  1: base.ReqHeader header
  2: string cardNo
  3: string complaints
  4: i32 hospitalId
  5: list<binary> img
  6: i32 patientId
  7: string patientName
  8: i32 regId
}

struct DeleteEvaluationReq {
  1: base.ReqHeader header
  2: i64 evaluationId
}

struct DelReceivingAddressReq {
  1: base.ReqHeader header
  2: i64 raId
}

struct FavorDrReq {
  1: base.ReqHeader header
  2: i64 drId
  3: string operType
}

struct FeedbackReq {
  1: base.ReqHeader header
  2: string feedback
  3: string questionType
}

struct FindSymptomReq {
  1: base.ReqHeader header
  2: string crowd
  3: string symptomdesc
}

struct GDSearchReq {
  1: base.ReqHeader header
  2: base.Page page
  3: string searchText
  4: i32 searchType
}

struct GetAppVerInfoReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i32 versionCode
}

struct GetAvailableCloudDoctorsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: string doctorName
  4: string hisPatientId
  5: i32 hospitalId
}

struct GetBannersReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetBillDetailReq {
  1: base.ReqHeader header
  2: string orderNo
  3: i32 tradeType
}

struct GetBillsReq {
  1: base.ReqHeader header
  2: string endTime
  3: i32 hospitalId
  4: i32 orderType
  5: i64 patientId
  6: string startTime
}

struct GetBodyReq {
  1: base.ReqHeader header
  2: string crowd
  3: i32 hospitalId
}

struct GetChargeBalanceReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string markNo
  4: string markType
  5: i32 patientId
}

struct GetCloudDoctorSchedulesReq {
  1: base.ReqHeader header
  2: i32 daysAfter
  3: i32 daysBefore
  4: string hisDoctorId
  5: i32 hospitalId
}

struct GetDeptsBySymptomReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i32 symptomId
}

struct GetDeptsReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetDictDataReq {
  1: base.ReqHeader header
  2: string dictType
  3: i32 hospId
}

struct GetDoctorEvaluationsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i64 doctorId
}

struct GetDrReq {
  1: base.ReqHeader header
  2: i64 drId
  3: string hisDrId
  4: i32 hospId
}

struct GetEaccountManageURLReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i64 patientId
}

struct GetEvaluatesReq {
  1: base.ReqHeader header
  2: base.Page page
  3: string bizId
  4: i64 docId
  5: i32 mode
}

struct GetEvaluationReq {
  1: base.ReqHeader header
  2: i64 evaluationId
}

struct GetEvaluationsReq {
  1: base.ReqHeader header
  2: i64 departmentId
  3: i64 doctorId
  4: i32 evaluationStatus
  5: i32 hospitalId
  6: i64 patientId
}

struct GetFavorDrsReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetFeedBacksReq {
  1: base.ReqHeader header
  2: base.Page page
}

struct GetGuideReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetHospAnnReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i32 hospId
}

struct GetHospMapsReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetHospReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetInfoClassifyReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetInpatientFeeDetailReq {
  1: base.ReqHeader header
  2: string feeDate
  3: i32 hospId
  4: i64 patientId
  5: i64 recordId
}

struct GetInpatientFeeListReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
  4: i64 recordId
}

struct GetInpatientInfoReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
  4: i64 recordId
}

struct GetInpatientInfosReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string inpatientNo
  4: i64 patientId
}

struct GetLatestVerReq {
  1: base.ReqHeader header
}

struct GetLogisticsMsgReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string orderNo
  4: string outpatientId
  5: string recipeNo
  6: string regNo
}

struct GetMedCardsReq {
  1: base.ReqHeader header
  2: i32 cardTarget
  3: i32 hospId
  4: i32 markSubType
  5: i32 mode
  6: i64 patientId
}

struct GetMedGuideInfosReq {
  1: base.ReqHeader header
  2: i32 hospId
}

struct GetMedInfosReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i32 cloudStatus
  4: string endDate
  5: i32 hospId
  6: i32 medType
  7: i64 patientId
  8: i64 regId
  9: string startDate
}

struct GetNewsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i32 hospId
  4: string newsType
}

struct GetNoticeReq {
  1: base.ReqHeader header
  2: string ccrnoticetype
  3: string deptId
  4: i32 hospId
  5: i32 noticeType
}

struct GetOperationInfoReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: string operationApplyId
}

struct GetOperationsReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i64 patientId
}

struct GetPacsImgReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
  4: string reportId
}

struct GetPatientsReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string name
  4: i64 patientId
  5: string phoneNo
}

struct GetPayInfoReq {
  1: base.ReqHeader header
  2: list<string> extras
  3: i64 orderId
  4: i32 payWayTypeId
  5: string recivingAddress
}

struct GetPayWaysReq {
  1: base.ReqHeader header
  2: i32 appType
  3: i32 clientType
  4: i32 hospId
  5: i32 orderType
}

struct GetPhysicalDateListReq {
  1: base.ReqHeader header
  2: string endDate
  3: i32 hospitalId
  4: string instituteCode
  5: string startDate
}

struct GetPhysicalInstituteListReq {
  1: base.ReqHeader header
  2: i32 hospitalId
}

struct GetPhysicalPackageDetailReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: string packageId
}

struct GetPhysicalPackagesReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: string instituteCode
  4: i32 searchType
  5: i32 topN
}

struct GetPhysicalReportDetailsReq {
  1: base.ReqHeader header
  2: string hisPhysicalNo
  3: i32 hospitalId
}

struct GetPhysicalReportListReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i64 patientId
}

struct GetPhysicalReq {
  1: base.ReqHeader header
  2: i64 physicalId
}

struct GetPrefReq {
  1: base.ReqHeader header
}

struct GetPrePaymentDetailReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i32 hospId
  4: i64 patientId
  5: i64 recordId
}

struct GetQAListReq {
  1: base.ReqHeader header
  2: string question
}

struct GetQueInfosReq {
  1: base.ReqHeader header
}

struct GetQueReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
}

struct GetReceivingAddressListReq {
  1: base.ReqHeader header
}

struct GetRecipesReq {
  1: base.ReqHeader header
  2: string fromDate
  3: i32 hospId
  4: i64 patientId
  5: optional i32 payStatus
  6: i32 recipeType
  7: i64 regId
  8: string toDate
}

struct GetRegDatesReq {
  1: base.ReqHeader header
  2: i64 deptId
  3: i64 docId
  4: string endDate
  5: i32 hospId
  6: string startDate
  7: i32 targetType
}

struct GetRegReq {
  1: base.ReqHeader header
  2: i64 regId
}

struct GetReportReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
  4: string reportId
  5: string reportType
}

struct GetReportsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: string fromDate
  4: i32 hospId
  5: i64 patientId
  6: i64 regId
  7: string reportType
  8: optional i32 status
  9: string toDate
}

struct GetStartPicsReq {
  1: base.ReqHeader header
  2: i32 height
  3: string prevPicVer
  4: i32 weight
}

struct GetSymptomReq {
  1: base.ReqHeader header
  2: string bodyId
  3: string crowd
  4: i32 hospitalId
}

struct GetSysDictDataReq {
  1: base.ReqHeader header
}

struct GetTCDatesReq {
  1: base.ReqHeader header
  2: list<string> applyIds
  3: string endDate
  4: i32 hospId
  5: string startDate
}

struct GetTCPointsReq {
  1: base.ReqHeader header
  2: list<string> applyIds
  3: string branchId
  4: string deptId
  5: string endDate
  6: string equipmentId
  7: i32 hospId
  8: i64 patientId
  9: string startDate
  10: i32 type
}

struct GetTCRecordReq {
  1: base.ReqHeader header
  2: i64 recordId
}

struct GetTCTargetsReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
}

struct GetVisitsReq {
  1: base.ReqHeader header
  2: i64 deptId
  3: string endDate
  4: i32 hospId
  5: string startDate
}

struct HospitalGuideReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i64 patientId
  4: i64 regId
}

struct InpatientPrePaymentReq {
  1: base.ReqHeader header
  2: string hisInpatientNo
  3: i32 hospId
  4: string name
  5: i64 patientId
  6: i64 recordId
  7: double totalFee
}

struct ModifyPatientReq {
  1: base.ReqHeader header
  2: string address
  3: string bornDate
  4: optional i32 gender
  5: i32 isChild
  6: i32 isUnBindCards
  7: string name
  8: string papersNo
  9: i32 papersTypeId
  10: i64 patientId
  11: string phoneNo
}

struct ModifyReceivingAddressReq {
  1: base.ReqHeader header
  2: string consignee
  3: string telephone
  4: string district
  5: string detail
  6: i32 isDefault
  7: i64 raId
}

struct OrderChargeReq {
  1: base.ReqHeader header
  2: i64 cardId
  3: i32 hospId
  4: string markNo
  5: string markType
  6: string patientName
  7: double paymentFee
}

struct OrderPhysicalReq {
  1: base.ReqHeader header
  2: i32 hospitalId
  3: i64 instituteId
  4: string packageId
  5: string packageName
  6: i64 patientId
  7: string timeAppointed
  8: double totalFee
}

struct OrderTCPointReq {
  1: base.ReqHeader header
  2: string appointTime
  3: string groupId
  4: string groupName
  5: double groupPrice
  6: i32 hospId
  7: string itemName
  8: i64 patientId
  9: string pointName
  10: string scheduleId
}

struct PatientHeadReq {
  1: base.ReqHeader header
  2: binary patientHead
  3: string patientId
}

struct PhysicalRptInfoReq {
  1: base.ReqHeader header
}

struct PingReq {
  1: base.ReqHeader header
}

struct PullMsgsReq {
  1: base.ReqHeader header
  2: i64 msgStartTime
}

struct RegCardNoReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: i32 patientId
}

struct RegPointsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i64 deptId
  4: string endDate
  5: string regLevelId
  6: string startDate
  7: i64 targetId
  8: i32 targetType
}

struct RegSignInReq {
  1: base.ReqHeader header
}

struct RegTargetsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: i32 deptId
  4: list<string> docLevels
  5: string hisDeptId
  6: i32 hospitalId
  7: string scheduleDate
  8: string searchKey
  9: i32 targetType
}

struct RemoveInpatientNoReq {
  1: base.ReqHeader header
  2: string hisInpatientNo
  3: i32 hospId
  4: i64 patientId
}

struct RemoveMedCardReq {
  1: base.ReqHeader header
  2: i64 cardId
}

struct RemovePatientReq {
  1: base.ReqHeader header
  2: i64 patientId
}

struct ReqAuthCodeReq {
  1: base.ReqHeader header
  2: i32 hospId
  3: string phoneNo
  4: i32 reqMode
  5: i32 sendType
}

struct SaveFileToServerReq {
  1: base.ReqHeader header
}

struct SignInReq {
  1: base.ReqHeader header
  2: string authCode
  3: i32 hospId
  4: string password
  5: string phoneNo
  6: i32 signInMode
}

struct SignOutReq {
  1: base.ReqHeader header
}

struct SignUpReq {
  1: base.ReqHeader header
  2: string authCode
  3: i32 hospId
  4: string password
  5: string phoneNo
}

struct UpdateUserReq {
  1: base.ReqHeader header
  2: string accountName
  3: string authCode
  4: string newPhoneNo
  5: string nickName
  6: string pwd
  7: i32 sendType
  8: string signTypeName
  9: i32 updMode
}

struct UploadUserHeadReq {
  1: base.ReqHeader header
  2: binary userHead
}
