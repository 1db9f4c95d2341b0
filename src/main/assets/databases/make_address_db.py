#!/usr/bin/env python3
"""Builds address.db next to this script: the region table that AddressDBHelper opens
(usercenter.address.db.AddressDaoImpl reads it). Run: python3 make_address_db.py

Table address: levelid 1 = province, 2 = city, 3 = area; a city row repeats its province, an area
row repeats its city and province. Municipalities (北京, 上海, 天津, 重庆) have one city row, because
ChooseAddressActivity skips the city level for them and lists the areas of their first city.
Codes follow the national administrative division codes; only a few regions are included."""
import os
import sqlite3

REGIONS = [
    # (province code, province name, [(city code, city name, [(area code, area name), ...]), ...])
    ('110000', '北京', [('110100', '北京市', [('110101', '东城区'), ('110102', '西城区'),
                                            ('110105', '朝阳区'), ('110108', '海淀区')])]),
    ('120000', '天津', [('120100', '天津市', [('120101', '和平区'), ('120103', '河西区'),
                                            ('120104', '南开区')])]),
    ('310000', '上海', [('310100', '上海市', [('310101', '黄浦区'), ('310104', '徐汇区'),
                                            ('310105', '长宁区'), ('310115', '浦东新区')])]),
    ('500000', '重庆', [('500100', '重庆市', [('500103', '渝中区'), ('500105', '江北区'),
                                            ('500106', '沙坪坝区')])]),
    ('320000', '江苏省', [('320100', '南京市', [('320102', '玄武区'), ('320105', '建邺区'),
                                              ('320106', '鼓楼区')]),
                         ('320500', '苏州市', [('320505', '虎丘区'), ('320506', '吴中区'),
                                              ('320508', '姑苏区')])]),
    ('330000', '浙江省', [('330100', '杭州市', [('330102', '上城区'), ('330105', '拱墅区'),
                                              ('330106', '西湖区')]),
                         ('330200', '宁波市', [('330203', '海曙区'), ('330205', '江北区')])]),
    ('440000', '广东省', [('440100', '广州市', [('440103', '荔湾区'), ('440104', '越秀区'),
                                              ('440106', '天河区')]),
                         ('440300', '深圳市', [('440303', '罗湖区'), ('440304', '福田区'),
                                              ('440305', '南山区')])]),
]

here = os.path.dirname(os.path.abspath(__file__))
path = os.path.join(here, 'address.db')
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute('CREATE TABLE address (levelid INTEGER, provincecode TEXT, provincename TEXT, '
           'citycode TEXT, cityname TEXT, areacode TEXT, areaname TEXT)')
ins = 'INSERT INTO address VALUES (?, ?, ?, ?, ?, ?, ?)'
for pcode, pname, cities in REGIONS:
    db.execute(ins, (1, pcode, pname, None, None, None, None))
    for ccode, cname, areas in cities:
        db.execute(ins, (2, pcode, pname, ccode, cname, None, None))
        for acode, aname in areas:
            db.execute(ins, (3, pcode, pname, ccode, cname, acode, aname))
db.commit()
db.execute('VACUUM')
db.close()
